package app.challenge

/**
 * The challenges onboarding's pager: each page (Item) shows one icon.
 */
class ChallengePager {
    class Item(val iconResource: Int)
}
