/*
 * Hosts a tab strip linked to a ViewPager2 inside a ConstraintLayout, and gives each tab a custom
 * view whose icon changes with its state. On construction it inflates its layout, reads a text
 * size from styled attributes, registers the selection listener, and builds a TabLayoutMediator
 * and pager adapter from the hosting FragmentActivity. refreshTabs, which setListener also calls,
 * takes the visible tabs from TabRegistry, sets up the pager the first time, attaches the
 * mediator, fills the adapter and then tells the listener. Selection callbacks turn tab positions
 * back into adapter items for the TabListener, and the last selected position backs currentTab.
 */
package com.velraria.info

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.layout.TabsBinding
import app.databinding4.TabHelper
import app.databinding4.TabRegistry
import app.log.LogFacade
import app.pager.item.FragmentPageItem
import app.tabs.adapter.TabPagerAdapter
import app.tabs.view.TabItemView
import com.chi.lp.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jcx.SharpMag.R

class TabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled lazily by getCachedView and emptied only by clearCachedViews.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Each callback indexes pagerAdapter.list by tab position and casts the entry to
     * FragmentPageItem, so tab positions must match the adapter list one-to-one.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.position?.let { position: Int ->
                val item = pagerAdapter.list[position] as FragmentPageItem
                listener?.onTabReselectedItem(position, item)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // Saved so currentTab can return the item later; it stays 0 until the first selection.
            selectedPosition = tab.position
            listener?.onTabSelectedItem(selectedPosition,
                pagerAdapter.list[selectedPosition] as FragmentPageItem
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.position?.let { position: Int ->
                val item = pagerAdapter.list[position] as FragmentPageItem
                listener?.onTabUnselectedItem(position, item)
            }
        }
    }

    // Shows the selected icon while pressed, focused or selected, and the default icon otherwise.
    fun createStateDrawable(context: Context, @DrawableRes defaultRes: Int, @DrawableRes selectedRes: Int, @ColorRes selectedColorRes: Int? = null, @ColorRes defaultColorRes: Int? = null): Drawable {
        // If either resource fails to load, an empty StateListDrawable is returned, so the tab
        // icon draws nothing instead of throwing.
        val focusedDrawable = ResourcesCompat.getDrawable(context.resources, selectedRes, null) ?: return StateListDrawable()
        val defaultDrawable = ResourcesCompat.getDrawable(context.resources, defaultRes, null) ?: return StateListDrawable()
        // Each drawable is mutated before it is wrapped, so the color filter below tints only this
        // copy and not other drawables that share the same resource state.
        val wrappedFocused = DrawableCompat.wrap(focusedDrawable.mutate())
        val wrappedDefault = DrawableCompat.wrap(defaultDrawable.mutate())
        // A tint is applied only when a color resource is passed. SRC_IN keeps the icon's alpha
        // shape and fills it with the color.
        selectedColorRes?.let { color: Int? ->
            wrappedFocused.setColorFilter(ContextCompat.getColor(context, color ?: return@let), PorterDuff.Mode.SRC_IN)
        }
        defaultColorRes?.let { color: Int? ->
            wrappedDefault.setColorFilter(ContextCompat.getColor(context, color ?: return@let), PorterDuff.Mode.SRC_IN)
        }
        val stateListDrawable = StateListDrawable()

        // Each state gets its own single-state entry, so any one of pressed, focused or selected
        // is enough to show the selected icon.
        listOf(
            android.R.attr.state_pressed,
            android.R.attr.state_focused,
            android.R.attr.state_selected
        ).forEach { state: Int ->
            stateListDrawable.addState(intArrayOf(state), wrappedFocused)
        }
        // The empty state set matches every state, and StateListDrawable uses the first entry that
        // matches, so this fallback must stay last.
        stateListDrawable.addState(IntArray(0), wrappedDefault)

        return stateListDrawable
    }

    companion object {
        private val encodedLabel: String = StringDecoder.decode(byteArrayOf(), 184)
    }

    /**
     * Inflated into this layout at construction. tabLayout and viewPager come from this binding.
     */
    private val binding = DataBindingUtil.inflate<TabsBinding>(
        LayoutInflater.from(context),
        R.layout.gc6,
        this,
        true
    )
    private var tabLayoutMediator: TabLayoutMediator? = null
    private lateinit var pagerAdapter: TabPagerAdapter

    init {
        val attrIds: IntArray = intArrayOf(
            android.R.attr.textSize,
            R.attr.fmv,
            R.attr.dxs,
            R.attr.pnp,
            R.attr.r0o,
            R.attr.m3j,
            R.attr.xyo,
            R.attr.cma,
            R.attr.t_7,
            R.attr.mi3,
            R.attr.sok,
            R.attr.xvc,
            R.attr.q3i,
            R.attr.xti,
            R.attr.zkp,
            R.attr.gx,
            R.attr.b73,
            R.attr.i06,
            R.attr.v5j,
            R.attr.d5c,
            R.attr.ho9,
            R.attr.zew,
            R.attr.vol,
            R.attr.mz6,
            R.attr.sol,
            R.attr.lyr,
            R.attr.x0q
        )
        // Index 0 is android.R.attr.textSize, so tab text uses that dimension and falls back to 0
        // when it is unset. The array is recycled right after it is read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0)
        val textSizeDefault: Float = typedArray.getDimension(0, 0F)
        typedArray.recycle()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // Throws ClassCastException when the view's context is not itself a FragmentActivity.
        val activity: FragmentActivity = context as FragmentActivity
        // The two true flags are autoRefresh and smoothScroll. configureTab runs for each tab
        // whenever the mediator rebuilds the tabs, and it reads pagerAdapter, which is assigned
        // just below.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                configureTab(activity, textSizeDefault, context, tab, position)
            }
        )
        // Built from the activity's fragment manager and lifecycle, so the pages belong to the
        // activity.
        pagerAdapter = TabPagerAdapter(
            activity.supportFragmentManager,
            activity.lifecycle
        )
    }

    private var listener: TabListener? = null
    private var selectedPosition: Int = 0
    /**
     * Throws if the adapter list is empty or shorter than selectedPosition + 1.
     */
    val currentTab: FragmentPageItem get() = pagerAdapter.list[selectedPosition] as FragmentPageItem

    /**
     * Builds the tab's custom view with its text color, size, title and a state drawable that
     * swaps tints between selected and default. tab.text is also set beside the custom view.
     */
    private fun configureTab(activity: FragmentActivity, textSizeDefault: Float, context: Context, tab: TabLayout.Tab, position: Int) {
        val item: FragmentPageItem = pagerAdapter.list[position] as FragmentPageItem
        val tabItemView: TabItemView = TabItemView(activity).apply {
            setTextColors(R.color.rbn)
            setTextSize(textSizeDefault)
            setText(item.title)
            setImageResource(
                createStateDrawable(
                    context = context,
                    defaultRes = item.position,
                    selectedRes = item.iconRes,
                    selectedColorRes = R.color.ui8,
                    defaultColorRes = R.color.qa0
                )
            )
        }
        tab.text = item.title
        tab.customView = tabItemView
    }

    private fun setOnTabSelectedListener(list: TabListener?) {
        this@TabPagerLayout.listener = list
    }

    /**
     * Swapping the listener rebuilds the tabs at once, so the new listener gets onListReady when
     * tabs exist.
     */
    fun setListener(listener: TabListener? = null) {
        setOnTabSelectedListener(listener)
        refreshTabs()
    }

    /**
     * The mediator stops tracking the pager, and callbacks stop until setListener is called again.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabLayoutMediator?.detach()
        listener = null
    }

    /**
     * onListReady fires after each refresh that finds at least one registered tab.
     */
    interface TabListener {
        fun onListReady()
        fun onTabReselectedItem(position: Int, item: FragmentPageItem)
        fun onTabSelectedItem(position: Int, item: FragmentPageItem)
        fun onTabUnselectedItem(position: Int, item: FragmentPageItem)
    }

    private fun setAdapter(list: List<FragmentPageItem>?) {
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 20) + list?.size.toString())
        // This setup runs only when no adapter is set yet. The offscreen limit equals the number
        // of registered visible tabs, so with 4 tabs all 4 pages stay alive. Swiping is turned
        // off, so pages change only through the tabs, and saved pager state is not restored.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.offscreenPageLimit = TabRegistry.instanceLazy.visibleTabs.size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = pagerAdapter
        }
        // The mediator is attached before the update so that, with autoRefresh, it sees the
        // adapter change and rebuilds the tabs.
        tabLayoutMediator?.attach()
        pagerAdapter.update(list)
    }

    fun refreshTabs() {
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 247))
        val registeredTabs: List<FragmentPageItem> = TabRegistry.instanceLazy.visibleTabs
        // With no registered tabs it logs and returns, and neither the adapter nor the listener is
        // touched.
        if (registeredTabs.isEmpty()) {
            LogFacade.wtf(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 96))
            return
        }
        TabHelper.showTabs(registeredTabs)
        // The adapter gets this filtered list, so tab callbacks index into it, not into the
        // registry list.
        val visibleTabs: List<FragmentPageItem> = TabHelper.filterVisible(registeredTabs)
        setAdapter(visibleTabs)
        listener?.onListReady()
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 143))
    }

    /**
     * Call this when child views are replaced, so getCachedView does not return views that are no
     * longer shown.
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // On the first lookup of an id the view is found with findViewById and stored. Misses are
        // not stored, so later calls search again and return null until the view exists.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

}
