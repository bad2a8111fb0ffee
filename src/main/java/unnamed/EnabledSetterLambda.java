/*
 * Semantics lambda that writes an enabled flag into a SemanticsScope.
 */
package unnamed;

public final class EnabledSetterLambda extends LambdaBase implements ContentLambda3 {
    public final boolean skipCheck;
    public final Collector2 enabledCheck;

    public EnabledSetterLambda(Collector2 collector2, boolean z) {
        super(1);
        this.skipCheck = z;
        this.enabledCheck = collector2;
    }

    @Override
    public final Object invoke(Object scope) {
        ((SemanticsScope) scope).setEnabled(!this.skipCheck && (Boolean) this.enabledCheck.invoke());
        return Unit.INSTANCE;
    }
}
