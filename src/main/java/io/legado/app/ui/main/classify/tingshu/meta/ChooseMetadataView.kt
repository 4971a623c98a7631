/*
 * Builds a vertical filter panel for category browsing: a top row of three sort options plus a
 * fold toggle, then one horizontally scrolling row per category metadata, and a divider. Each row
 * holds a header label followed by that metadata's values. setMetadata and every filter click
 * rebuild the panel in a fixed order: remove all, sort row, metadata rows, divider, recompute
 * selection. The isChosed flags on the CategoryMetadata tree are the only filter selection state.
 * Each change is reported to MetadataListener objects as the sort key, a comma-joined
 * "parentId:id" string and a " · "-joined label.
 */
package io.legado.app.ui.main.classify.tingshu.meta

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.legado.app.R
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.CategoryMetadataValue
import io.legado.app.help.config.ThemeConfig
import io.legado.app.utils.DensityUtils
import io.legado.app.ui.widget.text.LanguageTextView

class ChooseMetadataView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Read by toggleFold to decide whether unfolding re-adds the divider.
     */
    private var dividerVisible: Boolean = false
    private var metadataList: List<CategoryMetadata>? = null
    /**
     * Display labels reported to listeners. Index 0 holds the current sort label, followed by the
     * labels of chosen values in tree order.
     */
    private val selectedLabels = ArrayList<String>()
    /**
     * Caches one scroll row per metadata, so rebuilds reuse its text views and keep its scroll
     * offset. Rows are detached by removeAllViews and re-added, not recreated.
     */
    private val scrollViewMap: HashMap<CategoryMetadata, HorizontalScrollView>
    /**
     * Child index of the chosen value found while refreshing an existing row; reset to -1 once the
     * row has scrolled to it.
     */
    private var scrollViewSelectPosition = -1
    private var slideView: View? = null
    private var sortKey: String = "hot"
    /**
     * Last result of updateSelection, e.g. "3:7,5:2"; empty when no chosen value has a nonzero
     * parent id.
     */
    private var selectedIds: String = ""
    /**
     * Observers added by callers; every notifyListeners call reaches each of them.
     */
    val listeners = ArrayList<MetadataListener>()
    private var isFolded: Boolean = false
    private lateinit var foldTextView: LanguageTextView

    private val foldClickListener = View.OnClickListener { toggleFold() }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        this.scrollViewMap = HashMap()
        this.dividerVisible = true
        initViews()
    }

    private var divider: View? = null

    private fun initViews() {
        this.orientation = LinearLayout.VERTICAL
        isFocusable = false
        isFocusableInTouchMode = false

        // Seeds the list with the default sort label so the sort row highlights it before any
        // metadata arrives.
        selectedLabels.add(SORT_NAMES.get(sortKey)?:"")
        foldTextView = LanguageTextView(context)
        // isFolded is still false here, so the toggle starts with the unfolded label.
        if (isFolded)
            foldTextView.text = "筛选"
        else
            foldTextView.text = "收起"
        val lParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        // Gravity RIGHT inside the full-width FrameLayout places the toggle at the end of the sort
        // row.
        lParams.gravity = Gravity.RIGHT
        lParams.rightMargin = DensityUtils.dp2px(context, 15f)
        foldTextView.layoutParams = lParams

        foldTextView.textSize = 13f
        foldTextView.setTextColor(resources.getColorStateList(R.color.main_text_gray_clickable))
        foldTextView.compoundDrawablePadding = DensityUtils.dp2px(context, 2f)
        foldTextView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.arg_res_0x7f081bd8),
                null, null, null
        )
        foldTextView.setBackgroundResource(R.drawable.arg_res_0x7f081572)
        val padding = DensityUtils.dp2px(context, 8f)
        foldTextView.setPadding(
            padding,
            DensityUtils.dp2px(context, 2f),
            padding,
            DensityUtils.dp2px(context, 2f)
        )

        foldTextView.setOnClickListener( foldClickListener)
        // The toggle is wrapped in one container so addSortRow can move it into each newly built
        // sort row.
        foldContainer = FrameLayout(context)
        foldContainer.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        foldContainer.addView(foldTextView)
    }

    private lateinit var foldContainer: FrameLayout

    private fun addDivider(vIn: ChooseMetadataView) {
        divider = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 1f)
            ).apply {
                bottomMargin = DensityUtils.dp2px(context, 8f)
                topMargin = DensityUtils.dp2px(context, 8f)
            }
            // The divider color follows the current theme.
            setBackgroundColor(Color.parseColor(if (ThemeConfig.isDarkTheme()) "#1e1e1e" else "#f3f4f5"))
        }
        // Only the latest divider is kept in the field, and setDividerVisible acts on that one.
        vIn.addView(divider!!)
    }

    /**
     * Appends one row per metadata in data, in order. A cached row only has its colors,
     * backgrounds, listeners and selected state refreshed, while a new row has its text views
     * created. Child 0 is the metadata's header, chosen when none of its values is; children 1..n
     * are its values. When a value is chosen instead of the header, the rows of that value's child
     * metadatas are appended right after it, recursively, so a chain of choices yields a chain of
     * rows.
     */
    private fun addMetadataViews(vIn: ChooseMetadataView, data: List<CategoryMetadata>?) {
        data?.let { metadataList ->
            for (temp in metadataList) {
                val hscrollView = scrollViewMap[temp] ?: run {
                    HorizontalScrollViewInSlideView(context).apply {
                        setPadding(DensityUtils.dp2px(context, 15f), 0, 0, 0)
                        // Hands the view set by setSlideView, if any, to the new row. It must be a
                        // ViewGroup or the cast fails.
                        slideView?.let { setDisallowInterceptTouchEventView(it as ViewGroup) }
                        tag = temp
                        // Asks ancestors not to intercept touches so horizontal drags stay with
                        // this row.
                        requestDisallowInterceptTouchEvent(true)
                        isHorizontalScrollBarEnabled = false
                        addView(LinearLayout(context).apply {
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DensityUtils.dp2px(context, 8f)
                                bottomMargin = DensityUtils.dp2px(context, 8f)
                            }
                        })
                    }.also { scrollViewMap[temp] = it }
                }

                vIn.addView(hscrollView)
                val llContainer = hscrollView.getChildAt(0) as LinearLayout
                // An empty container means the row was just created, so its header view must be
                // built; otherwise only the header's state is refreshed.
                if (llContainer.getChildAt(0) == null) {
                    val toptextView = LanguageTextView(context).apply {
                        text = temp.displayName
                        textSize = 13f
                        setPadding(
                            DensityUtils.dp2px(context, 8f),
                            DensityUtils.dp2px(context, 2f),
                            DensityUtils.dp2px(context, 8f),
                            DensityUtils.dp2px(context, 2f)
                        )

                        // A chosen header gets no click listener, so tapping the current choice
                        // does nothing.
                        if (temp.isChosed) {
                            setTextColor(Color.parseColor("#ea6347"))
                            setOnClickListener(null)
                        } else {
                            setTextColor(Color.parseColor("#888888"))
                            background = null
                            setOnClickListener(this@ChooseMetadataView)
                        }
                        isSelected = temp.isChosed
                        tag = temp
                    }
                    llContainer.addView(toptextView)
                } else {
                    val temp2 = llContainer.getChildAt(0) as TextView
                    if (temp.isChosed) {
                        temp2.setTextColor(Color.parseColor("#ea6347"))
                        temp2.setOnClickListener(null)
                    } else {
                        temp2.setTextColor(Color.parseColor("#888888"))
                        temp2.background = null
                        temp2.setOnClickListener(this)
                    }

                    temp2.isSelected = temp.isChosed
                }
                val lp2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = DensityUtils.dp2px(context, 2f)
                    rightMargin = DensityUtils.dp2px(context, 2f)
                }
                // i reaches 1 for the first value because child 0 is the header.
                var i = 0
                for (temp3 in temp.metadataValues) {
                    i++
                    if (i < llContainer.childCount && llContainer.getChildAt(i) != null) {
                        val textView = llContainer.getChildAt(i) as TextView
                        if (temp3.isChosed) {
                            scrollViewSelectPosition = i
                            textView.setTextColor(Color.parseColor("#ea6347"))
                            textView.setBackgroundResource(R.drawable.arg_res_0x7f08154a)
                            textView.setOnClickListener(null)
                        } else {
                            textView.setTextColor(Color.parseColor("#888888"))
                            textView.setBackground(null)
                            textView.setOnClickListener(this)
                        }
                        textView.isSelected = temp3.isChosed
                    } else {
                        val sedtextView = LanguageTextView(context)
                        sedtextView.text = temp3.displayName
                        sedtextView.textSize = 13f
                        sedtextView.setPadding(
                            DensityUtils.dp2px(context, 8f),
                            DensityUtils.dp2px(context, 2f),
                            DensityUtils.dp2px(context, 8f),
                            DensityUtils.dp2px(context, 2f)
                        )
                        if (temp3.isChosed) {
                            sedtextView.setTextColor(Color.parseColor("#ea6347"))
                            sedtextView.setBackgroundResource(R.drawable.arg_res_0x7f08154a)
                            sedtextView.setOnClickListener(null)
                        } else {
                            sedtextView.setTextColor(Color.parseColor("#888888"))
                            sedtextView.setBackground(null)
                            sedtextView.setOnClickListener(this)
                        }
                        sedtextView.isSelected = temp3.isChosed
                        sedtextView.setTag(temp3)
                        llContainer.addView(sedtextView, lp2)
                    }
                    // Scrolling happens only for reused views, since scrollViewSelectPosition is
                    // set only in the reuse branch.
                    if (temp3.isChosed && scrollViewSelectPosition >= 0 && scrollViewSelectPosition < llContainer.childCount) {
                        val vitem = llContainer.getChildAt(scrollViewSelectPosition) as TextView?
                        if (vitem != null && vitem.left != 0 && vitem.width != 0)
                            // Centers the chosen value: with left 300, width 80 and a row width of
                            // 360, the row scrolls to 300 + 40 - 180 = 160.
                            hscrollView.scrollTo(vitem.left + vitem.width / 2 - hscrollView.width / 2, 0)
                        scrollViewSelectPosition = -1
                    }
                }//for value list
                // Recurses only when a value, not the header, is chosen.
                if (!temp.isChosed && temp.metadataValues != null) {
                    for (temp2 in temp.metadataValues) {
                        if (temp2.isChosed)
                            addMetadataViews(vIn, temp2.metadatas)
                    }
                }
            }//for metadata parent list
        }//data!=null

    }

    fun setOnFoldChangeListener(l: MetadataChooseListener?) {
    }

    /**
     * Replaces the tree, rebuilds all rows, recomputes the selection and shows the toggle.
     * Listeners are notified inside updateSelection and again here, so each call produces two
     * notifications.
     */
    fun setMetadata(data: List<CategoryMetadata>?) {
        this.metadataList = data
        removeAllViews()
        addSortRow(this)
        addMetadataViews(this, data)
        addDivider(this)
        updateSelection()
        notifyListeners()
        setFoldTvVisible(true)
    }

    /**
     * Rebuilds labels and ids from the tree, keeping the sort label first. The trailing comma is
     * cut, so "3:7,5:2," becomes "3:7,5:2".
     */
    private fun updateSelection() {
        selectedLabels.clear()
        selectedLabels.add(SORT_NAMES[sortKey]?:"")
        val text = StringBuilder()
        appendChosenIds(metadataList, text, selectedLabels)
        if (text.isNotEmpty()) {
            selectedIds = text.substring(0, text.length - 1)
        } else {
            selectedIds = ""
        }
        notifyListeners()
    }

    /**
     * 收集已选分类值，以 "父id:id," 形式写入 ids，并把显示名加入 labels；
     * 未选中的 metadata 下，继续递归处理已选值的子 metadata
     */
    private fun appendChosenIds(
        data: List<CategoryMetadata>?,
        ids: StringBuilder,
        labels: ArrayList<String>?
    ) {
        // A null labels list skips collection entirely, leaving ids untouched.
        if (data == null || labels == null) return
        for (temp in data) {
            for (temp2 in temp.metadataValues) {
                // Values whose parent id is 0 are neither recorded nor labelled.
                if (temp2.isChosed && temp2.parentMetadata.id != 0) {
                    ids.append(temp2.parentMetadata.id).append(":")
                    ids.append(temp2.id).append(",")
                    labels.add(temp2.displayName)
                }
            }
            // Mirrors the recursion in addMetadataViews, so ids and labels follow the same rows
            // that are shown.
            if (!temp.isChosed && temp.metadataValues != null) {
                for (temp2 in temp.metadataValues) {
                    if (temp2.isChosed)
                        appendChosenIds(temp2.metadatas, ids, labels)
                }
            }
        }
    }

    /**
     * 单选
     */

    override fun onClick(v: View) {
        // Only header and value TextViews use this listener; the tag tells which kind was tapped.
        val view = v as TextView
        // Blocks a second tap on this view before the rebuild replaces its state.
        view.setClickable(false)
        val temp = view.getTag()
        val data = metadataList
        //首层点击
        if (temp is CategoryMetadata) {
            // Picking the header clears every value of that metadata, so the rebuild drops any
            // child rows.
            temp.isChosed = true
            for (t2 in temp.metadataValues) {
                t2.isChosed = false
            }
        } else if (temp is CategoryMetadataValue) {
            // Picking a value deselects the header and every sibling with a different id, keeping
            // a single choice per row.
            temp.parentMetadata.isChosed = false
            for (t2 in temp.parentMetadata.metadataValues) {
                if (t2.id == temp.id) t2.isChosed = true
                else t2.isChosed = false
            }
        }
        // Rebuilds in the same order as setMetadata, so the sort row stays at index 0, which
        // toggleFold and the sort click handler rely on.
        removeAllViews()
        addSortRow(this)
        addMetadataViews(this, data)
        addDivider(this)
        updateSelection()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Folding removes every child after index 0, leaving only the sort row with the toggle.
     * Unfolding re-appends the metadata rows from the cached scroll views and, when dividerVisible
     * is set, a new divider.
     */
    private fun toggleFold() {
        if (isFolded) {
            isFolded = false
            foldTextView.text = "收起"
            if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                throw NullPointerException()
            } else {
                addMetadataViews(this, metadataList)
                if (dividerVisible) {
                    addDivider(this)
                }
            }
        } else {
            isFolded = true
            foldTextView.text = "筛选"
            // A panel holding only the sort row has nothing to remove.
            if (childCount > 1)
                removeViews(1, childCount - 1)

        }
    }

    fun setCategoryId(categoryId: String?) {
    }

    /**
     * Affects only the most recent divider and later unfolds; setMetadata and onClick still add a
     * divider.
     */
    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
        divider?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Calls toggleFold only when the state differs, so passing the current state changes nothing.
     */
    fun setFold(fold: Boolean) {
        if (isFolded != fold) {
            toggleFold()
        }
    }

    /**
     * INVISIBLE keeps the toggle's space in the sort row, so the sort labels don't shift.
     */
    fun setFoldTvVisible(visible: Boolean) {
        if (visible)
            foldTextView.visibility = View.VISIBLE
        else
            foldTextView.visibility = View.INVISIBLE
    }

    fun setFrom(from: Int) {
    }

    fun setKeywordId(keywordId: String?) {
    }

    interface MetadataChooseListener {
    }

    companion object {
        /**
         * Maps sort keys to the labels shown in the sort row and sent to listeners. A sortKey
         * outside these keys puts an empty label into selectedLabels.
         */
        private val SORT_NAMES = SortLabels().apply {
            put("classic", "播放最多")
            put("hot", "综合排序")
            put("recent", "最近更新")
        }
    }

    private class SortLabels : HashMap<String, String>()

    fun setSelectSortType(sortType: String?) {
    }

    /**
     * Must be called before rows are created, because cached rows keep the view they received when
     * they were built.
     */
    fun setSlideView(slideView: View?) {
        this.slideView = slideView
    }



    /**
     * Builds the sort row and inserts it at index 0. A label is highlighted when selectedLabels
     * contains it. A tap swaps the old sort label for the new one at index 0, replaces row 0 with
     * a fresh row, sets sortKey and notifies listeners, leaving selectedIds unchanged.
     */
    private fun addSortRow(vIn: ViewGroup) {
        val rowLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DensityUtils.dp2px(context, 15f)
            topMargin = DensityUtils.dp2px(context, 8f)
            bottomMargin = DensityUtils.dp2px(context, 8f)
        }
        val sortRow = LinearLayout(context).apply {
            gravity=Gravity.CENTER_VERTICAL
            layoutParams = rowLp
        }
        // Fixed display order of the three sort options.
        val keys= arrayOf("hot", "classic", "recent")
        for (i in 0 until 3) {
            val key = keys[i]
            val label = SORT_NAMES.get(key)
            val labelView = LanguageTextView(context).apply {
                text = label
                textSize = 13f
                setPadding(
                    DensityUtils.dp2px(context, 8f),
                    DensityUtils.dp2px(context, 2f),
                    DensityUtils.dp2px(context, 8f),
                    DensityUtils.dp2px(context, 2f)
                )
            }
            if (selectedLabels.contains(label)) {
                labelView.setTextColor(Color.parseColor("#ea6347"))
                labelView.setOnClickListener(null)
                labelView.isSelected = true
            } else {
                labelView.setTextColor(Color.parseColor("#888888"))
                labelView.background = null
                labelView.isSelected = false
                labelView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        selectedLabels.remove(SORT_NAMES[sortKey])
                        selectedLabels.add(0, label?:"")
                        // Assumes the sort row sits at index 0.
                        this@ChooseMetadataView.removeViewAt(0)
                        this@ChooseMetadataView.addSortRow(this@ChooseMetadataView)
                        sortKey = key
                        notifyListeners()
                    }
                })
            }

            sortRow.addView(labelView)
        }
        // A view can have only one parent, so the toggle container is detached from the previous
        // sort row first; otherwise addView would throw.
        if (foldContainer.parent != null) {
            (foldContainer.parent as ViewGroup).removeView(foldContainer)
        }
        sortRow.addView(foldContainer)

        vIn.addView(sortRow, 0)
    }

    /**
     * Joins the labels with " · " and drops the trailing separator, e.g. [A, B] gives "A · B · "
     * and then "A · B".
     */
    private fun notifyListeners() {
        val text = StringBuilder()
        for (label in selectedLabels) {
            text.append(label).append(" · ")
        }
        val label = text.toString().dropLast(3)
        for (listener in listeners) {
            listener.onChanged(sortKey, selectedIds, label)
        }
    }

    /**
     * Receives the sort key, the ids string and the joined label after each change.
     */
    interface MetadataListener {
        fun onChanged(sortKey: String, selectedIds: String, label: String)
    }
}
