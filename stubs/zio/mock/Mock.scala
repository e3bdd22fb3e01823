// Stand-in for the zio.mock package, which no registry here serves: capabilities, expectations built from them, and
// the Proxy that answers a mock's calls from those expectations.
package zio.mock

import zio._
import zio.stream.ZStream
import zio.test.Assertion

import scala.language.implicitConversions

/** A mocked call that takes an I and answers with an A or fails with an E. */
abstract class Capability[R, I, E, A](val mock: Mock[R]) {
  def apply(assertion: Assertion[I], result: IO[E, A]): Expectation[R] =
    Expectation(mock, List(Expectation.Call(this, assertion, result)))

  override def toString: String = getClass.getSimpleName.stripSuffix("$")
}

/** Answers each call of a mock's service. */
trait Proxy {
  def apply[I, E, A](capability: Capability[_, I, E, A], input: I): IO[E, A]
}

abstract class Mock[R] {
  val compose: URLayer[Proxy, R]

  protected def withRuntime[R1, A](f: Runtime[R1] => URIO[R1, A]): URIO[R1, A] = ZIO.runtime[R1].flatMap(f)

  abstract class Effect[I, E, A] extends Capability[R, I, E, A](Mock.this)
  abstract class Stream[I, E, A] extends Capability[R, I, E, ZStream[Any, E, A]](Mock.this)
}

final case class Expectation[R](mock: Mock[R], calls: List[Expectation.Call[R, _, _, _]]) {
  def ++(that: Expectation[R]): Expectation[R] = Expectation(mock, calls ++ that.calls)
}

object Expectation {
  final case class Call[R, I, E, A](capability: Capability[R, I, E, A], assertion: Assertion[I], result: IO[E, A])

  /** A call gets the result of the first expectation on its capability whose assertion holds for its input. */
  implicit def toLayer[R](expectation: Expectation[R]): ULayer[R] = {
    val proxy = new Proxy {
      def apply[I, E, A](capability: Capability[_, I, E, A], input: I): IO[E, A] =
        ZIO.suspendSucceed {
          expectation.calls.find(call =>
            call.capability == capability && call.assertion.asInstanceOf[Assertion[I]].test(input)
          ) match {
            case Some(call) => call.result.asInstanceOf[IO[E, A]]
            case None       => ZIO.dieMessage(s"no expectation of $capability matches the input $input")
          }
        }
    }
    ZLayer.succeed[Proxy](proxy) >>> expectation.mock.compose
  }
}
