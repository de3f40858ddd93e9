package shoppinglist.paging;

/**
 * One page of shopping lists from the server: its number and how many pages there are.
 */
public final class ShoppingListPage {
    public int currentPage;
    public int totalPages;
}
