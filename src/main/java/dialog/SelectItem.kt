package dialog

/**
 * One choice in a selection list: the text shown and the value it stands for.
 */
data class SelectItem(val title: String, val value: Int)
