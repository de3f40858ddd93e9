package shoppinglist.viewmodel;

public final class RetryAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NewShoppingListViewModel owner;
    public final int position;
    public RetryAction(NewShoppingListViewModel owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final kotlin.Unit invoke() {
        // Reruns createShoppingList with the position captured at construction, then returns
        // Unit.
        this.owner.createShoppingList(this.position);
        return kotlin.Unit.INSTANCE;
    }
}
