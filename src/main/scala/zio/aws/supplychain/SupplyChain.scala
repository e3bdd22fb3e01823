/*
 * Declares the SupplyChain service as ZIO calls. Each method takes one request from the model
 * package and yields its response in a ZIO that fails with AwsError. Three list operations appear
 * twice: once as a ZStream of single items, and once as a Paginated call that returns one response
 * page. Code written against the trait can run on a layer built from SupplyChainMock expectations.
 * withAspect hands back a SupplyChain to use in place of the receiver.
 */
package zio.aws.supplychain

import software.amazon.awssdk.services.supplychain.SupplyChainAsyncClient
import zio.ZEnvironment
import zio.ZIO
import zio.aws.core.AwsError
import zio.aws.core.aspects.AwsCallAspect
import zio.aws.supplychain.model._
import zio.stream.ZStream

/** The SupplyChain service, as SupplyChainMock implements it. */
trait SupplyChain {
  /**
   * The AWS SDK asynchronous client of the service, reachable alongside the ZIO methods.
   */
  val api: SupplyChainAsyncClient
  /**
   * Takes an aspect together with the environment r it requires, so the returned SupplyChain still
   * needs only Any. The mock test expects the very same instance back, still answered by its
   * expectations.
   */
  def withAspect[R1](newAspect: AwsCallAspect[R1], r: ZEnvironment[R1]): SupplyChain
  /**
   * Emits Instance items one by one, whereas listInstancesPaginated returns one
   * ListInstancesResponse with its own nextToken. The mock test shows that an expectation on one
   * of the pair does not answer the other.
   */
  def listInstances(request: ListInstancesRequest): ZStream[Any, AwsError, Instance.ReadOnly]
  def listInstancesPaginated(request: ListInstancesRequest): ZIO[Any, AwsError, ListInstancesResponse.ReadOnly]
  def createDataLakeDataset(request: CreateDataLakeDatasetRequest): ZIO[Any, AwsError, CreateDataLakeDatasetResponse.ReadOnly]
  def createBillOfMaterialsImportJob(request: CreateBillOfMaterialsImportJobRequest): ZIO[Any, AwsError, CreateBillOfMaterialsImportJobResponse.ReadOnly]
  def sendDataIntegrationEvent(request: SendDataIntegrationEventRequest): ZIO[Any, AwsError, SendDataIntegrationEventResponse.ReadOnly]
  def deleteInstance(request: DeleteInstanceRequest): ZIO[Any, AwsError, DeleteInstanceResponse.ReadOnly]
  def createDataIntegrationFlow(request: CreateDataIntegrationFlowRequest): ZIO[Any, AwsError, CreateDataIntegrationFlowResponse.ReadOnly]
  def getInstance(request: GetInstanceRequest): ZIO[Any, AwsError, GetInstanceResponse.ReadOnly]
  def deleteDataLakeDataset(request: DeleteDataLakeDatasetRequest): ZIO[Any, AwsError, DeleteDataLakeDatasetResponse.ReadOnly]
  def untagResource(request: UntagResourceRequest): ZIO[Any, AwsError, UntagResourceResponse.ReadOnly]
  def getBillOfMaterialsImportJob(request: GetBillOfMaterialsImportJobRequest): ZIO[Any, AwsError, GetBillOfMaterialsImportJobResponse.ReadOnly]
  def getDataLakeDataset(request: GetDataLakeDatasetRequest): ZIO[Any, AwsError, GetDataLakeDatasetResponse.ReadOnly]
  def listTagsForResource(request: ListTagsForResourceRequest): ZIO[Any, AwsError, ListTagsForResourceResponse.ReadOnly]
  def tagResource(request: TagResourceRequest): ZIO[Any, AwsError, TagResourceResponse.ReadOnly]
  def getDataIntegrationFlow(request: GetDataIntegrationFlowRequest): ZIO[Any, AwsError, GetDataIntegrationFlowResponse.ReadOnly]
  def deleteDataIntegrationFlow(request: DeleteDataIntegrationFlowRequest): ZIO[Any, AwsError, DeleteDataIntegrationFlowResponse.ReadOnly]
  def createInstance(request: CreateInstanceRequest): ZIO[Any, AwsError, CreateInstanceResponse.ReadOnly]
  def updateDataLakeDataset(request: UpdateDataLakeDatasetRequest): ZIO[Any, AwsError, UpdateDataLakeDatasetResponse.ReadOnly]
  def updateInstance(request: UpdateInstanceRequest): ZIO[Any, AwsError, UpdateInstanceResponse.ReadOnly]
  /**
   * Lists the datasets of the instance and namespace in the request. This stream form and the
   * Paginated form below differ in the same way as listInstances and listInstancesPaginated.
   */
  def listDataLakeDatasets(request: ListDataLakeDatasetsRequest): ZStream[Any, AwsError, DataLakeDataset.ReadOnly]
  def listDataLakeDatasetsPaginated(request: ListDataLakeDatasetsRequest): ZIO[Any, AwsError, ListDataLakeDatasetsResponse.ReadOnly]
  def updateDataIntegrationFlow(request: UpdateDataIntegrationFlowRequest): ZIO[Any, AwsError, UpdateDataIntegrationFlowResponse.ReadOnly]
  def listDataIntegrationFlows(request: ListDataIntegrationFlowsRequest): ZStream[Any, AwsError, DataIntegrationFlow.ReadOnly]
  def listDataIntegrationFlowsPaginated(request: ListDataIntegrationFlowsRequest): ZIO[Any, AwsError, ListDataIntegrationFlowsResponse.ReadOnly]
}
