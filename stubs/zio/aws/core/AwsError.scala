// Stand-in for zio.aws.core.AwsError, which no registry here serves: the error type of every call.
package zio.aws.core

final case class AwsError(cause: Throwable)
