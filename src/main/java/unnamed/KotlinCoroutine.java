/*
 * Suspend-lambda body whose behaviour depends on kind: kind 0 takes a Request2 and yields unit,
 * and any other kind takes a Response and yields the Response from getInstance. invoke first
 * builds a fresh instance through j bound to the given continuation, then runs that instance's
 * body l with unit as the starting result.
 */
package unnamed;

public final class KotlinCoroutine extends af1 implements Invokable {
    public final int kind;

    public KotlinCoroutine(int i, xq continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        jk1 unit = jk1.a;
        switch (i) {
            case 0: {
                Request2 request = (Request2) obj;
                ((KotlinCoroutine) j((xq) obj2, request)).l(unit);
                return unit;
            }
            default: {
                Response response = (Response) obj;
                // Unlike kind 0, which discards l's result and returns unit, this branch returns
                // whatever l produces.
                return ((KotlinCoroutine) j((xq) obj2, response)).l(unit);
            }
        }
    }

    @Override
    public final xq j(xq completion, Object value) {
        switch (this.kind) {
            case 0:
                // Every copy gets arity 2; kind 0 stays 0 and any other kind becomes 1, which l
                // and invoke treat the same way.
                return new KotlinCoroutine(2, completion, 0);
            default:
                return new KotlinCoroutine(2, completion, 1);
        }
    }

    @Override
    public final Object l(Object result) {
        switch (this.kind) {
            case 0:
                ConsentUtils.throwOnFailure(result);
                return jk1.a;
            default: {
                ConsentUtils.throwOnFailure(result);
                Response response = Response.getInstance();
                // getClass only forces a NullPointerException if getInstance returned null.
                response.getClass();
                return response;
            }
        }
    }
}
