// Stand-in for zio.aws.core.aspects.AwsCallAspect, which no registry here serves: SupplyChainMock only takes
// one in withAspect and drops it, so it has no members.
package zio.aws.core.aspects

trait AwsCallAspect[-R]
