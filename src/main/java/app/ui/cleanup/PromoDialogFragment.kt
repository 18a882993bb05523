/*
 * Shows a dialog that cannot be cancelled. It binds promo text to a view model shared with the
 * activity and lists features and two cards, each through a data-binding adapter and view holder
 * pair. The accept button reports an event, plays an animation and, half a second later, passes -1
 * to emitResult. It then stores the current time in two settings stores, pauses ServiceProxy and
 * dismisses. The dismiss button reports an event, passes -2 to emitResult and dismisses at once.
 */
package app.ui.cleanup

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.util.text.codec.TextCipher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.adapter.BindingViewHolder
import app.ui.binding.adapter.ItemListAdapter
import app.ui.dialog.ViewCacheFragment
import app.base.DisplayHelper
import app.media.core.ServiceProxy
import app.settings2.SettingsStore
import ads.sdk.core.AppPreferences
import ads.sdk.core.EventReporter
import app.protect.strings.codec.impl.StringCipher
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.main.module.databinding.DialogPromoBinding
import app.main.module.databinding.ItemCardBinding
import app.main.module.databinding.ItemFeatureBinding

class PromoDialogFragment : ViewCacheFragment() {
    private lateinit var dialogBinding: DialogPromoBinding
    /**
     * Scoped to the activity through the no-argument factory, so the same instance is shared with
     * the activity's other fragments. The lazy lookup must first run after attachment, because
     * requireActivity throws before then.
     */
    private val sharedModel: PrivacyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PrivacyViewModel::class.java)
    }
    /**
     * dialogBinding is assigned here before any listener can fire. onActivityCreated and the click
     * handlers read it and would throw on the uninitialised lateinit if this had not run.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        dialogBinding = DialogPromoBinding.inflate(inflater, container, false)
        dialogBinding.acceptButton.setOnClickListener(::onAcceptClicked)
        dialogBinding.dismissButton.setOnClickListener(::onDismissClicked)
        return dialogBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.report(StringCipher.decode(ByteArray(0), 219), mapOf(StringCipher.decode(ByteArray(0), 158) to StringDecoder.decode(ByteArray(0), 174)))
        dialogBinding.setViewModel(sharedModel)
        sharedModel.loadAll()
        // Without LinkMovementMethod, link spans in contentText would render but not react to
        // taps.
        dialogBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        val cardKeys = arrayOf(TextCipher.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 138))
        // Builds exactly two cards, one per key, in key order; ItemAdapter copies this list again,
        // so later changes here do not reach the adapter.
        val cardArray = Array(2){index -> CardInfoFactory.getCardInfo(cardKeys[index])}.toMutableList()
        val featureList = FeatureListProvider.getFeatures()
        dialogBinding.featureList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        dialogBinding.featureList.adapter = GroupAdapter(requireContext(), featureList.toMutableList())
        dialogBinding.cardList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        dialogBinding.cardList.adapter = ItemAdapter(requireContext(), cardArray)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        isCancelable = false
    }

    /**
     * Rounds 86% of the screen width; for example, a 1080 px screen gives 928.8, which rounds to
     * 929 px.
     */
    override val dialogWidth: Int get() {
        val widthFactor =  0.86f
        val width = (DisplayHelper.getScreenWidth() * widthFactor)
        return width.roundToInt()
    }

    private fun onAcceptClicked(view: View) {
        EventReporter.report(StringDecoder.decode(ByteArray(0), 249), mapOf(StringDecoder.decode(ByteArray(0), 132) to StringDecoder.decode(ByteArray(0), 39)))
        playAnimationThenDismiss()
    }

    private fun onDismissClicked(view: View) {
        EventReporter.report(StringDecoder.decode(ByteArray(0), 200), mapOf(StringDecoder.decode(ByteArray(0), 123) to StringDecoder.decode(ByteArray(0), 220)))
        emitResult(-2)
        // The state-loss variant avoids the exception a plain dismiss throws once state is saved.
        dismissAllowingStateLoss()
    }

    private fun playAnimationThenDismiss() {
        // delay suspends without blocking the main thread. lifecycleScope cancels the coroutine on
        // destroy, so a dialog destroyed within those 500 ms never emits -1 or stores the time.
        lifecycleScope.launch(Dispatchers.Main) {
            dialogBinding.animationView.playAnimation()
            kotlinx.coroutines.delay(500L)
            trackAndDismiss()
        }
    }

    /**
     * The result is emitted before the dialog dismisses. One timestamp is read once and written to
     * both stores, so they hold the same value.
     */
    private fun trackAndDismiss() {
        emitResult(-1)
        val currentTime = System.currentTimeMillis()
        SettingsStore.lazyInstance.writeLongSetting5(currentTime)
        AppPreferences.instance.lastOpenTime = currentTime
        ServiceProxy.pause()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PromoDialogFragment = PromoDialogFragment().apply {
            arguments = Bundle()
        }
    }

    class GroupAdapter(context: Context, items: List<FeatureItem>) : ItemListAdapter<GroupViewHolder, FeatureItem>(context, items.toMutableList()) {
        /**
         * A null item is skipped, so a recycled holder keeps whatever row it showed before.
         */
        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val binding = ItemFeatureBinding.inflate(inflater, parent, false)
            return GroupViewHolder(binding)
        }
    }

    class GroupViewHolder(binding: ItemFeatureBinding) : BindingViewHolder<FeatureItem, ItemFeatureBinding>(binding) {
        override fun bind(item: FeatureItem, position: Int) {
            binding.setItem(item)
            // executePendingBindings applies the item immediately, so the row is measured with its
            // data rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, items: List<CardInfo>) : ItemListAdapter<ItemViewHolder, CardInfo>(context, items.toMutableList()) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) holder.bind(item, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemCardBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }
    }

    class ItemViewHolder(binding: ItemCardBinding) : BindingViewHolder<CardInfo, ItemCardBinding>(binding) {
        override fun bind(item: CardInfo, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
}
