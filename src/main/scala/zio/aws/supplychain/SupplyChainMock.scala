/*
 * Provides a test double for the SupplyChain service that can be built from zio-mock expectations
 * instead of calling the real client. Each of the 24 capability tags declared in the object stands
 * for one service method and fixes its request, error and result types. The compose layer turns a
 * Proxy into a SupplyChain whose methods send the request, tagged with the matching capability, to
 * that proxy. The proxy checks each call against the expectations and returns the scripted result.
 * The three streaming listings are resolved when the method is called, and every other call is
 * resolved only when its returned effect runs.
 */
package zio.aws.supplychain

import zio.aws.supplychain.model._
import zio._
import zio.stream.ZStream
import zio.mock.{Mock, Proxy}
import software.amazon.awssdk.services.supplychain.SupplyChainAsyncClient
import zio.aws.core.aspects.AwsCallAspect
import zio.aws.core.AwsError

/**
 * Tests build expectations from the capability objects below, such as ListInstances(equalTo(req),
 * value(stream)), and the mock framework supplies the Proxy that compose consumes.
 */
object SupplyChainMock extends Mock[SupplyChain] {

  /**
   * A Stream capability whose scripted result is a whole ZStream of instances, not a single
   * response. The page-by-page form is the separate ListInstancesPaginated tag.
   */
  object ListInstances extends Stream[ListInstancesRequest, AwsError, Instance.ReadOnly]
  /**
   * An Effect capability for one listing response. An expectation on ListInstances does not
   * satisfy a call to listInstancesPaginated, because the two tags are checked separately.
   */
  object ListInstancesPaginated extends Effect[ListInstancesRequest, AwsError, ListInstancesResponse.ReadOnly]
  object CreateDataLakeDataset extends Effect[CreateDataLakeDatasetRequest, AwsError, CreateDataLakeDatasetResponse.ReadOnly]
  object CreateBillOfMaterialsImportJob extends Effect[CreateBillOfMaterialsImportJobRequest, AwsError, CreateBillOfMaterialsImportJobResponse.ReadOnly]
  object SendDataIntegrationEvent extends Effect[SendDataIntegrationEventRequest, AwsError, SendDataIntegrationEventResponse.ReadOnly]
  object DeleteInstance extends Effect[DeleteInstanceRequest, AwsError, DeleteInstanceResponse.ReadOnly]
  object CreateDataIntegrationFlow extends Effect[CreateDataIntegrationFlowRequest, AwsError, CreateDataIntegrationFlowResponse.ReadOnly]
  object GetInstance extends Effect[GetInstanceRequest, AwsError, GetInstanceResponse.ReadOnly]
  object DeleteDataLakeDataset extends Effect[DeleteDataLakeDatasetRequest, AwsError, DeleteDataLakeDatasetResponse.ReadOnly]
  object UntagResource extends Effect[UntagResourceRequest, AwsError, UntagResourceResponse.ReadOnly]
  object GetBillOfMaterialsImportJob extends Effect[GetBillOfMaterialsImportJobRequest, AwsError, GetBillOfMaterialsImportJobResponse.ReadOnly]
  object GetDataLakeDataset extends Effect[GetDataLakeDatasetRequest, AwsError, GetDataLakeDatasetResponse.ReadOnly]
  object ListTagsForResource extends Effect[ListTagsForResourceRequest, AwsError, ListTagsForResourceResponse.ReadOnly]
  object TagResource extends Effect[TagResourceRequest, AwsError, TagResourceResponse.ReadOnly]
  object GetDataIntegrationFlow extends Effect[GetDataIntegrationFlowRequest, AwsError, GetDataIntegrationFlowResponse.ReadOnly]
  object DeleteDataIntegrationFlow extends Effect[DeleteDataIntegrationFlowRequest, AwsError, DeleteDataIntegrationFlowResponse.ReadOnly]
  object CreateInstance extends Effect[CreateInstanceRequest, AwsError, CreateInstanceResponse.ReadOnly]
  object UpdateDataLakeDataset extends Effect[UpdateDataLakeDatasetRequest, AwsError, UpdateDataLakeDatasetResponse.ReadOnly]
  object UpdateInstance extends Effect[UpdateInstanceRequest, AwsError, UpdateInstanceResponse.ReadOnly]
  /**
   * Like ListInstances, this tag scripts the element stream, while the Paginated tag on the next
   * line scripts one response.
   */
  object ListDataLakeDatasets extends Stream[ListDataLakeDatasetsRequest, AwsError, DataLakeDataset.ReadOnly]
  object ListDataLakeDatasetsPaginated extends Effect[ListDataLakeDatasetsRequest, AwsError, ListDataLakeDatasetsResponse.ReadOnly]
  object UpdateDataIntegrationFlow extends Effect[UpdateDataIntegrationFlowRequest, AwsError, UpdateDataIntegrationFlowResponse.ReadOnly]
  /**
   * The last of the three Stream capabilities. Every other tag in this object is an Effect.
   */
  object ListDataIntegrationFlows extends Stream[ListDataIntegrationFlowsRequest, AwsError, DataIntegrationFlow.ReadOnly]
  object ListDataIntegrationFlowsPaginated extends Effect[ListDataIntegrationFlowsRequest, AwsError, ListDataIntegrationFlowsResponse.ReadOnly]

  /**
   * The layer needs a Proxy in the environment and cannot fail. The Proxy is read once, so all
   * methods of the built service share the same expectation state.
   */
  val compose: URLayer[Proxy, SupplyChain] = ZLayer {
    ZIO.service[Proxy].flatMap { proxy =>
      // The runtime rts is captured here because the stream methods must run a proxy effect
      // outside any effect context, which needs a runtime to execute on.
      withRuntime[Proxy, SupplyChain] { rts =>
        ZIO.succeed {
          new SupplyChain {
            // No real client is ever created. Code that reaches through api to the underlying SDK
            // client gets null instead of a mocked response.
            val api: SupplyChainAsyncClient                                                                                                                               = null
            // Aspects are ignored and the same instance is returned, so calls made after
            // withAspect are still matched against the same expectations.
            override def withAspect[R1](newAspect: AwsCallAspect[R1], r: ZEnvironment[R1]): SupplyChain                                                                     = this
            // Stream calls obtain the mocked stream by running the proxy effect synchronously
            override def listInstances(request: ListInstancesRequest): ZStream[Any, AwsError, Instance.ReadOnly]                                                            =
              // Because the effect runs at call time, a mismatched or failing expectation throws a
              // FiberFailure from listInstances itself. A test sees this as a thrown exception
              // before any element is pulled, not as a failure inside the stream.
              Unsafe.unsafe { implicit u => rts.unsafe.run(proxy(ListInstances, request)).getOrThrowFiberFailure() }
            override def listInstancesPaginated(request: ListInstancesRequest): ZIO[Any, AwsError, ListInstancesResponse.ReadOnly]                                         =
              // Nothing is checked here: the proxy effect is returned lazily, so the expectation
              // is matched only when the caller runs it, and an AwsError scripted for it arrives
              // in the effect's error channel.
              proxy(ListInstancesPaginated, request)
            override def createDataLakeDataset(request: CreateDataLakeDatasetRequest): ZIO[Any, AwsError, CreateDataLakeDatasetResponse.ReadOnly]                          =
              proxy(CreateDataLakeDataset, request)
            // The signature is split over lines only for width; the body delegates to the proxy
            // like the single-line methods.
            override def createBillOfMaterialsImportJob(
              request: CreateBillOfMaterialsImportJobRequest
            ): ZIO[Any, AwsError, CreateBillOfMaterialsImportJobResponse.ReadOnly] = proxy(CreateBillOfMaterialsImportJob, request)
            // Effect methods that are never run count as never called. An expectation on
            // SendDataIntegrationEvent stays unsatisfied if the returned effect is dropped.
            override def sendDataIntegrationEvent(request: SendDataIntegrationEventRequest): ZIO[Any, AwsError, SendDataIntegrationEventResponse.ReadOnly] =
              proxy(SendDataIntegrationEvent, request)
            override def deleteInstance(request: DeleteInstanceRequest): ZIO[Any, AwsError, DeleteInstanceResponse.ReadOnly]                                               =
              proxy(DeleteInstance, request)
            override def createDataIntegrationFlow(
              request: CreateDataIntegrationFlowRequest
            ): ZIO[Any, AwsError, CreateDataIntegrationFlowResponse.ReadOnly]                                                                                               = proxy(CreateDataIntegrationFlow, request)
            override def getInstance(request: GetInstanceRequest): ZIO[Any, AwsError, GetInstanceResponse.ReadOnly]                                                         =
              proxy(GetInstance, request)
            override def deleteDataLakeDataset(request: DeleteDataLakeDatasetRequest): ZIO[Any, AwsError, DeleteDataLakeDatasetResponse.ReadOnly]                           =
              proxy(DeleteDataLakeDataset, request)
            override def untagResource(request: UntagResourceRequest): ZIO[Any, AwsError, UntagResourceResponse.ReadOnly]                                                   =
              proxy(UntagResource, request)
            override def getBillOfMaterialsImportJob(
              request: GetBillOfMaterialsImportJobRequest
            ): ZIO[Any, AwsError, GetBillOfMaterialsImportJobResponse.ReadOnly]                                                                                             = proxy(GetBillOfMaterialsImportJob, request)
            override def getDataLakeDataset(request: GetDataLakeDatasetRequest): ZIO[Any, AwsError, GetDataLakeDatasetResponse.ReadOnly]                                    =
              proxy(GetDataLakeDataset, request)
            override def listTagsForResource(request: ListTagsForResourceRequest): ZIO[Any, AwsError, ListTagsForResourceResponse.ReadOnly]                                =
              proxy(ListTagsForResource, request)
            override def tagResource(request: TagResourceRequest): ZIO[Any, AwsError, TagResourceResponse.ReadOnly]                                                        =
              proxy(TagResource, request)
            override def getDataIntegrationFlow(request: GetDataIntegrationFlowRequest): ZIO[Any, AwsError, GetDataIntegrationFlowResponse.ReadOnly]                       =
              proxy(GetDataIntegrationFlow, request)
            override def deleteDataIntegrationFlow(
              request: DeleteDataIntegrationFlowRequest
            ): ZIO[Any, AwsError, DeleteDataIntegrationFlowResponse.ReadOnly]                                                                                               = proxy(DeleteDataIntegrationFlow, request)
            override def createInstance(request: CreateInstanceRequest): ZIO[Any, AwsError, CreateInstanceResponse.ReadOnly]                                               =
              proxy(CreateInstance, request)
            override def updateDataLakeDataset(request: UpdateDataLakeDatasetRequest): ZIO[Any, AwsError, UpdateDataLakeDatasetResponse.ReadOnly]                           =
              proxy(UpdateDataLakeDataset, request)
            override def updateInstance(request: UpdateInstanceRequest): ZIO[Any, AwsError, UpdateInstanceResponse.ReadOnly]                                               =
              proxy(UpdateInstance, request)
            // Same synchronous pattern as listInstances. Calling this method twice consumes two
            // expectations even if neither stream is ever run.
            override def listDataLakeDatasets(request: ListDataLakeDatasetsRequest): ZStream[Any, AwsError, DataLakeDataset.ReadOnly]                                       =
              // Unsafe.unsafe supplies the implicit permission that rts.unsafe.run requires.
              // getOrThrowFiberFailure turns a failed Exit into a thrown exception so the method
              // can return a plain ZStream.
              Unsafe.unsafe { implicit u => rts.unsafe.run(proxy(ListDataLakeDatasets, request)).getOrThrowFiberFailure() }
            override def listDataLakeDatasetsPaginated(request: ListDataLakeDatasetsRequest): ZIO[Any, AwsError, ListDataLakeDatasetsResponse.ReadOnly]                    =
              proxy(ListDataLakeDatasetsPaginated, request)
            override def updateDataIntegrationFlow(
              request: UpdateDataIntegrationFlowRequest
            ): ZIO[Any, AwsError, UpdateDataIntegrationFlowResponse.ReadOnly]                                                                                               = proxy(UpdateDataIntegrationFlow, request)
            // The third synchronously resolved stream. It behaves like listDataLakeDatasets: the
            // proxy call happens when this method is invoked, not when the stream is run.
            override def listDataIntegrationFlows(request: ListDataIntegrationFlowsRequest): ZStream[Any, AwsError, DataIntegrationFlow.ReadOnly]                          =
              Unsafe.unsafe { implicit u => rts.unsafe.run(proxy(ListDataIntegrationFlows, request)).getOrThrowFiberFailure() }
            override def listDataIntegrationFlowsPaginated(
              request: ListDataIntegrationFlowsRequest
            ): ZIO[Any, AwsError, ListDataIntegrationFlowsResponse.ReadOnly]                                                                                                =
              // The final effect delegation. Its tag differs from ListDataIntegrationFlows, so a
              // test must script whichever of the two the code under test actually calls.
              proxy(ListDataIntegrationFlowsPaginated, request)
          }
        }
      }
    }
  }
}
