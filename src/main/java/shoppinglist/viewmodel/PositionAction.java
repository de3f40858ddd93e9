package shoppinglist.viewmodel;

public final class PositionAction implements kotlin.jvm.functions.Function0 {
    public final ShoppingListViewModel owner;
    public final long position;

    public PositionAction(ShoppingListViewModel owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ShoppingListViewModel viewModel = this.owner;
        long position = this.position;
        // Duplicates the list at the captured position each time invoke() runs, then returns Unit.INSTANCE.
        viewModel.duplicateShoppingList(position);
        return kotlin.Unit.INSTANCE;
    }
}
