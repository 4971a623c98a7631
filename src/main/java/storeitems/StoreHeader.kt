package storeitems

/** The bookstore channel list's header row. */
class StoreHeader {

    /** The header's list item; it carries no data. */
    class Item
}
