/*
 * Runs code written against SupplyChain on a layer built from two SupplyChainMock expectations,
 * printing the found instance and then each dataset name from the stream.
 */
package zio.aws.supplychain

import zio._
import zio.aws.supplychain.model._
import zio.stream.ZStream
import zio.test.Assertion.{anything, equalTo}

/** Code that uses SupplyChain, run against SupplyChainMock expectations instead of the service. */
object SupplyChainMockExample extends ZIOAppDefault {
  val expectations =
    SupplyChainMock.GetInstance(equalTo(GetInstanceRequest("i-1")), ZIO.succeed(GetInstanceResponse(Instance("i-1", Some("plant"))))) ++
      SupplyChainMock.ListDataLakeDatasets(anything, ZIO.succeed(ZStream(DataLakeDataset("i-1", "asc", "orders"), DataLakeDataset("i-1", "asc", "shipments"))))

  /**
   * provide accepts the Expectation directly because Expectation.toLayer implicitly turns it into
   * a layer of the service.
   */
  val run = (for {
    service <- ZIO.service[SupplyChain]
    found   <- service.getInstance(GetInstanceRequest("i-1"))
    _       <- Console.printLine(s"instance: ${found.instance}")
    _       <- service.listDataLakeDatasets(ListDataLakeDatasetsRequest("i-1", "asc")).foreach(d => Console.printLine(s"dataset: ${d.name}"))
  } yield ()).provide(expectations)
}
