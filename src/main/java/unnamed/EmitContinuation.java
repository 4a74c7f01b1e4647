/*
 * Continuation that saves the resumed result, sets the label's top bit and hands itself to the
 * runner's c method. savedState and delegate are not set here.
 */
package unnamed;

public final class EmitContinuation extends BaseContinuation {
  public EmitContinuation(CoroutineRunner runner, BaseContinuation completion) {
    super(completion);
    this.runner = runner;
  }

  public Object result;
  public final CoroutineRunner runner;
  public int label;
  public Object savedState;
  public CoroutineContextHolder delegate;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.runner.c(this);
  }
}
