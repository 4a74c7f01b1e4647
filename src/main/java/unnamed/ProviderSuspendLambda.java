/*
 * Runs one of six suspending calls on a CoroutineRunner as a resumable coroutine step. caseIndex,
 * fixed at construction, picks the call: 0 runs runFirst, 1 runSecond, and so on up to runSixth,
 * which any other index also gets. invoke starts a run by making a fresh copy through create and
 * resuming it with Unit. resumeWith then uses label to tell a first entry, which makes the call,
 * from a later resumption, which only checks the value it is resumed with. Each copy holds its own
 * label, so every invoke starts from label 0.
 */
package unnamed;

public final class ProviderSuspendLambda extends CoroutineImpl implements Invokable {
    /**
     * 0 until the call is made, 1 once it has been issued; nothing sets it back.
     */
    public int label;
    public final int caseIndex;
    /**
     * The runner passed to every call, shared by all copies made through create.
     */
    public final CoroutineRunner source;

    public ProviderSuspendLambda(CoroutineRunner coroutineRunner, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.source = coroutineRunner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SlotContext flow = (SlotContext) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Every branch does the same thing; the copy keeps this caseIndex, so the call it
                // will run is already decided.
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
            case 1:
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
            case 2:
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
            case 3:
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
            case 4:
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
            default:
                return ((ProviderSuspendLambda) create(continuation, flow)).resumeWith(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                return new ProviderSuspendLambda(this.source, completion, 0);
            case 1:
                return new ProviderSuspendLambda(this.source, completion, 1);
            case 2:
                return new ProviderSuspendLambda(this.source, completion, 2);
            case 3:
                return new ProviderSuspendLambda(this.source, completion, 3);
            case 4:
                return new ProviderSuspendLambda(this.source, completion, 4);
            default:
                // An index outside 0 to 4 becomes 5 in the copy, which resumeWith sends to the
                // same default branch, so the same call still runs.
                return new ProviderSuspendLambda(this.source, completion, 5);
        }
    }

    @Override
    public final Object resumeWith(Object obj) {
        int caseIndex = this.caseIndex;
        CoroutineRunner coroutineRunner = this.source;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0:
                Object obj3 = obj;
                switch (this.label) {
                    case 0:
                        // The value this step is started with goes to ConsentUtils.checkResult
                        // before any work.
                        ConsentUtils.checkResult(obj3);
                        // Set before the call so that, if the call suspends and this object is
                        // resumed later, the default branch runs and the call is not made a second
                        // time.
                        this.label = 1;
                        Object runSignal1 = CoroutineRunner.runFirst(coroutineRunner, this);
                        // A COROUTINE_SUSPENDED return is passed up so the caller waits; any other
                        // return is dropped and the step ends with Unit.
                        if (runSignal1 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        // Resumption path: the value delivered on resume goes through the same
                        // check, and the step ends with Unit.
                        ConsentUtils.checkResult(obj3);
                        return unit;
                }
            case 1:
                // Cases 1 to 4 and the default repeat case 0 with runSecond through runSixth.
                Object obj4 = obj;
                switch (this.label) {
                    case 0:
                        ConsentUtils.checkResult(obj4);
                        this.label = 1;
                        Object runSignal2 = CoroutineRunner.runSecond(coroutineRunner, this);
                        if (runSignal2 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        ConsentUtils.checkResult(obj4);
                        return unit;
                }
            case 2:
                Object obj5 = obj;
                switch (this.label) {
                    case 0:
                        ConsentUtils.checkResult(obj5);
                        this.label = 1;
                        Object runSignal3 = CoroutineRunner.runThird(coroutineRunner, this);
                        if (runSignal3 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        ConsentUtils.checkResult(obj5);
                        return unit;
                }
            case 3:
                Object obj6 = obj;
                switch (this.label) {
                    case 0:
                        ConsentUtils.checkResult(obj6);
                        this.label = 1;
                        Object runSignal4 = CoroutineRunner.runFourth(coroutineRunner, this);
                        if (runSignal4 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        ConsentUtils.checkResult(obj6);
                        return unit;
                }
            case 4:
                Object obj7 = obj;
                switch (this.label) {
                    case 0:
                        ConsentUtils.checkResult(obj7);
                        this.label = 1;
                        Object runSignal5 = CoroutineRunner.runFifth(coroutineRunner, this);
                        if (runSignal5 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        ConsentUtils.checkResult(obj7);
                        return unit;
                }
            default:
                Object obj8 = obj;
                switch (this.label) {
                    case 0:
                        ConsentUtils.checkResult(obj8);
                        this.label = 1;
                        Object runSignal6 = CoroutineRunner.runSixth(coroutineRunner, this);
                        if (runSignal6 != coroutineSingletons) {
                            return unit;
                        }
                        return coroutineSingletons;
                    default:
                        ConsentUtils.checkResult(obj8);
                        return unit;
                }
        }
    }
}
