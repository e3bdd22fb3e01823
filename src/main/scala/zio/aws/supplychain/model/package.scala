/*
 * Defines the plain data of the SupplyChain service: items (instances, data lake datasets and data
 * integration flows), then request and response case classes grouped by resource. Each item and
 * response has a companion whose ReadOnly alias is the case class itself. The trait's ReadOnly
 * result types are therefore ordinary immutable case classes that compare by value, which the
 * tests rely on when they use ==. Optional fields default to None, so a request such as
 * ListInstancesRequest() can be built with no arguments.
 */
package zio.aws.supplychain

/** The requests, responses and items of the SupplyChain service that SupplyChainMock names. */
package object model

package model {
  /**
   * An instance is keyed by instanceId and its instanceName may be absent; the tests build one as
   * Instance("i-1", Some("plant")).
   */
  final case class Instance(instanceId: String, instanceName: Option[String] = None)
  object Instance { type ReadOnly = Instance }
  final case class DataLakeDataset(instanceId: String, namespace: String, name: String, description: Option[String] = None)
  object DataLakeDataset { type ReadOnly = DataLakeDataset }
  final case class DataIntegrationFlow(instanceId: String, name: String)
  object DataIntegrationFlow { type ReadOnly = DataIntegrationFlow }

  /**
   * Left as None, the request carries no page token. A response's nextToken, such as Some("next")
   * in the test page, is the value to place here for the following request.
   */
  final case class ListInstancesRequest(nextToken: Option[String] = None)
  final case class ListInstancesResponse(instances: List[Instance], nextToken: Option[String] = None)
  object ListInstancesResponse { type ReadOnly = ListInstancesResponse }
  /**
   * Every field is optional, so CreateInstanceRequest() is a complete request, and the new
   * instance comes back inside the response.
   */
  final case class CreateInstanceRequest(instanceName: Option[String] = None)
  final case class CreateInstanceResponse(instance: Instance)
  object CreateInstanceResponse { type ReadOnly = CreateInstanceResponse }
  final case class GetInstanceRequest(instanceId: String)
  final case class GetInstanceResponse(instance: Instance)
  object GetInstanceResponse { type ReadOnly = GetInstanceResponse }
  /**
   * instanceId picks the instance, as in the get and delete requests, and instanceName is the only
   * other field.
   */
  final case class UpdateInstanceRequest(instanceId: String, instanceName: Option[String] = None)
  final case class UpdateInstanceResponse(instance: Instance)
  object UpdateInstanceResponse { type ReadOnly = UpdateInstanceResponse }
  final case class DeleteInstanceRequest(instanceId: String)
  final case class DeleteInstanceResponse(instance: Instance)
  object DeleteInstanceResponse { type ReadOnly = DeleteInstanceResponse }

  /**
   * Datasets are listed within one instance and one namespace, both required; only nextToken has a
   * default.
   */
  final case class ListDataLakeDatasetsRequest(instanceId: String, namespace: String, nextToken: Option[String] = None)
  final case class ListDataLakeDatasetsResponse(datasets: List[DataLakeDataset], nextToken: Option[String] = None)
  object ListDataLakeDatasetsResponse { type ReadOnly = ListDataLakeDatasetsResponse }
  /**
   * A dataset is addressed by the triple instanceId, namespace and name, which the get, update and
   * delete requests repeat; description is its only optional field.
   */
  final case class CreateDataLakeDatasetRequest(instanceId: String, namespace: String, name: String, description: Option[String] = None)
  final case class CreateDataLakeDatasetResponse(dataset: DataLakeDataset)
  object CreateDataLakeDatasetResponse { type ReadOnly = CreateDataLakeDatasetResponse }
  final case class GetDataLakeDatasetRequest(instanceId: String, namespace: String, name: String)
  final case class GetDataLakeDatasetResponse(dataset: DataLakeDataset)
  object GetDataLakeDatasetResponse { type ReadOnly = GetDataLakeDatasetResponse }
  final case class UpdateDataLakeDatasetRequest(instanceId: String, namespace: String, name: String, description: Option[String] = None)
  final case class UpdateDataLakeDatasetResponse(dataset: DataLakeDataset)
  object UpdateDataLakeDatasetResponse { type ReadOnly = UpdateDataLakeDatasetResponse }
  final case class DeleteDataLakeDatasetRequest(instanceId: String, namespace: String, name: String)
  /**
   * Unlike the other dataset responses, deletion answers with the identifying triple instead of a
   * DataLakeDataset.
   */
  final case class DeleteDataLakeDatasetResponse(instanceId: String, namespace: String, name: String)
  object DeleteDataLakeDatasetResponse { type ReadOnly = DeleteDataLakeDatasetResponse }

  final case class ListDataIntegrationFlowsRequest(instanceId: String, nextToken: Option[String] = None)
  final case class ListDataIntegrationFlowsResponse(flows: List[DataIntegrationFlow], nextToken: Option[String] = None)
  object ListDataIntegrationFlowsResponse { type ReadOnly = ListDataIntegrationFlowsResponse }
  /**
   * Flows are addressed by instanceId and name alone, and the create, get, update and delete
   * requests carry just those two fields.
   */
  final case class CreateDataIntegrationFlowRequest(instanceId: String, name: String)
  final case class CreateDataIntegrationFlowResponse(instanceId: String, name: String)
  object CreateDataIntegrationFlowResponse { type ReadOnly = CreateDataIntegrationFlowResponse }
  final case class GetDataIntegrationFlowRequest(instanceId: String, name: String)
  final case class GetDataIntegrationFlowResponse(flow: DataIntegrationFlow)
  object GetDataIntegrationFlowResponse { type ReadOnly = GetDataIntegrationFlowResponse }
  final case class UpdateDataIntegrationFlowRequest(instanceId: String, name: String)
  final case class UpdateDataIntegrationFlowResponse(flow: DataIntegrationFlow)
  object UpdateDataIntegrationFlowResponse { type ReadOnly = UpdateDataIntegrationFlowResponse }
  final case class DeleteDataIntegrationFlowRequest(instanceId: String, name: String)
  final case class DeleteDataIntegrationFlowResponse(instanceId: String, name: String)
  object DeleteDataIntegrationFlowResponse { type ReadOnly = DeleteDataIntegrationFlowResponse }

  /**
   * The job source is a plain String, s3uri, and the response returns only the jobId that
   * GetBillOfMaterialsImportJobRequest later takes.
   */
  final case class CreateBillOfMaterialsImportJobRequest(instanceId: String, s3uri: String)
  final case class CreateBillOfMaterialsImportJobResponse(jobId: String)
  object CreateBillOfMaterialsImportJobResponse { type ReadOnly = CreateBillOfMaterialsImportJobResponse }
  final case class GetBillOfMaterialsImportJobRequest(instanceId: String, jobId: String)
  /**
   * status is an untyped String, so callers must compare text values.
   */
  final case class GetBillOfMaterialsImportJobResponse(jobId: String, status: String)
  object GetBillOfMaterialsImportJobResponse { type ReadOnly = GetBillOfMaterialsImportJobResponse }
  /**
   * All four fields are required Strings, and the payload travels as text in data.
   */
  final case class SendDataIntegrationEventRequest(instanceId: String, eventType: String, data: String, eventGroupId: String)
  final case class SendDataIntegrationEventResponse(eventId: String)
  object SendDataIntegrationEventResponse { type ReadOnly = SendDataIntegrationEventResponse }

  final case class TagResourceRequest(resourceArn: String, tags: Map[String, String])
  /**
   * The class has no fields, so every instance equals every other, which lets the test compare
   * tagged == TagResourceResponse().
   */
  final case class TagResourceResponse()
  object TagResourceResponse { type ReadOnly = TagResourceResponse }
  /**
   * tagKeys is a List and can hold a key twice, whereas the tags of TagResourceRequest are a Map
   * with one value per key.
   */
  final case class UntagResourceRequest(resourceArn: String, tagKeys: List[String])
  final case class UntagResourceResponse()
  object UntagResourceResponse { type ReadOnly = UntagResourceResponse }
  final case class ListTagsForResourceRequest(resourceArn: String)
  final case class ListTagsForResourceResponse(tags: Map[String, String])
  object ListTagsForResourceResponse { type ReadOnly = ListTagsForResourceResponse }
}
