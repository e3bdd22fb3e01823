/*
 * Checks SupplyChainMock with ZIO Test under a JUnit runner. Each test supplies its own
 * expectations as the layer, calls SupplyChain, and asserts on the results. Together they cover
 * plain effects, streams, how a paginated capability differs from its stream twin, unmatched
 * calls, failures set on expectations, and withAspect.
 */
package zio.aws.supplychain

import zio._
import zio.aws.core.AwsError
import zio.aws.core.aspects.AwsCallAspect
import zio.aws.supplychain.model._
import zio.stream.ZStream
import zio.test.Assertion._
import zio.test._
import zio.test.junit.JUnitRunnableSpec

class SupplyChainMockTest extends JUnitRunnableSpec {
  val instance = Instance("i-1", Some("plant"))
  /**
   * Matches only the exact request GetInstanceRequest("i-1"), so a call with "i-2" finds no
   * expectation.
   */
  val getInstance = SupplyChainMock.GetInstance(equalTo(GetInstanceRequest("i-1")), ZIO.succeed(GetInstanceResponse(instance)))
  val error = AwsError(new RuntimeException("throttled"))
  val datasets = List(DataLakeDataset("i-1", "asc", "orders"), DataLakeDataset("i-1", "asc", "shipments"))
  val page = ListInstancesResponse(List(instance), Some("next"))

  def spec = suite("SupplyChainMock")(
    test("effect calls are each answered by their own expectation") {
      // Holds two tags, so the TagResource expectation's check that tags.size equals 2 passes.
      val tags = TagResourceRequest("arn:i-1", Map("site" -> "north", "tier" -> "gold"))
      for {
        service <- ZIO.service[SupplyChain]
        got     <- service.getInstance(GetInstanceRequest("i-1"))
        tagged  <- service.tagResource(tags)
      } yield assertTrue(got == GetInstanceResponse(instance), tagged == TagResourceResponse())
    }.provide(getInstance ++ SupplyChainMock.TagResource(hasField("tags", (_: TagResourceRequest).tags.size, equalTo(2)), ZIO.succeed(TagResourceResponse()))),
    test("a stream call hands back every item of its expectation's stream") {
      for {
        service <- ZIO.service[SupplyChain]
        items   <- service.listDataLakeDatasets(ListDataLakeDatasetsRequest("i-1", "asc")).runCollect
      } yield assertTrue(items.toList == datasets)
    }.provide(SupplyChainMock.ListDataLakeDatasets(anything, ZIO.succeed(ZStream.fromIterable(datasets)))),
    test("a paginated capability is a tag of its own") {
      for {
        service <- ZIO.service[SupplyChain]
        got     <- service.listInstancesPaginated(ListInstancesRequest())
        // Only ListInstancesPaginated has an expectation. The test expects calling listInstances
        // to throw a FiberFailure itself rather than return a failing stream, so ZIO.attempt
        // catches the throw and exit keeps it as a value.
        stream  <- ZIO.attempt(service.listInstances(ListInstancesRequest())).flatMap(_.runCollect).exit
      } yield assertTrue(got == page) && assert(stream)(fails(isSubtype[FiberFailure](anything)))
    }.provide(SupplyChainMock.ListInstancesPaginated(anything, ZIO.succeed(page))),
    suite("errors")(
      test("a call that no expectation matches dies when its effect runs") {
        for {
          service <- ZIO.service[SupplyChain]
          // A plain = binding only builds the effect, and nothing dies until call.exit runs it.
          // The die message names the capability through Capability.toString.
          call     = service.getInstance(GetInstanceRequest("i-2"))
          exit    <- call.exit
        } yield assert(exit)(dies(hasMessage(containsString("GetInstance"))))
      }.provide(getInstance),
      test("a failure set on an expectation fails an effect and is thrown from a stream method") {
        for {
          service <- ZIO.service[SupplyChain]
          // flip moves the AwsError set on the expectation into the success channel so it can be
          // compared with error.
          failed  <- service.getInstance(GetInstanceRequest("i-1")).flip
          // The stream method is expected to throw a FiberFailure whose cause carries that same
          // AwsError, which ZIO.attempt turns into a failure and flip exposes.
          thrown  <- ZIO.attempt(service.listDataIntegrationFlows(ListDataIntegrationFlowsRequest("i-1"))).flip
        } yield assertTrue(failed == error, thrown.is(_.subtype[FiberFailure]).cause.failureOption.contains(error))
      }.provide(SupplyChainMock.GetInstance(anything, ZIO.fail(error)) ++ SupplyChainMock.ListDataIntegrationFlows(anything, ZIO.fail(error)))
    ),
    test("withAspect gives back the same service, still answered by the expectations") {
      for {
        service <- ZIO.service[SupplyChain]
        // AwsCallAspect has no members, so an empty anonymous instance with an empty environment
        // is enough to call withAspect.
        aspected = service.withAspect(new AwsCallAspect[Any] {}, ZEnvironment.empty)
        got     <- aspected.getInstance(GetInstanceRequest("i-1"))
      } yield assertTrue(aspected eq service, got == GetInstanceResponse(instance))
    }.provide(getInstance)
  )
}
