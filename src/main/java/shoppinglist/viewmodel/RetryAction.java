package shoppinglist.viewmodel;

public final class RetryAction implements ji.a_2 {
    public final NewShoppingListViewModel owner;
    public final int position;
    public RetryAction(NewShoppingListViewModel owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final Object c() {
        // Reruns createShoppingList with the position captured at construction, then returns
        // n_2.a.
        this.owner.createShoppingList(this.position);
        return Wh.n_2.a;
    }
}
