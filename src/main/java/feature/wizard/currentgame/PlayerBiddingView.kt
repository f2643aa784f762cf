/*
 * Inflates one player's bidding row into this horizontal layout, binds its four child views and
 * keeps the bid field in editText. The player's current bidding must be stored in the view's tag
 * first, because playerBidding copies everything from it except the bid, which it reads from the
 * field. While attached, the view follows the text-size preference found under that service name
 * on the context and applies each emitted size to the bid field.
 */
package feature.wizard.currentgame

import android.view.Gravity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.bindings.BiddingPlayerBinding
import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity
import com.vanniktech.feature.wizard.currentgame.WizardPlayerTextSizeView
import com.vanniktech.ui.EditText
import com.vanniktech.ui.LinearLayout
import com.vanniktech.ui.TextIconView
import com.vanniktech.wizard.R

class PlayerBiddingView(
  activity: WizardBiddingActivity
) : LinearLayout(activity, null) {
  val editText: EditText
  val binding: BiddingPlayerBinding

  init {
    LayoutInflater.from(activity).inflate(R.layout.wizard_bidding_include_player, this)

    // Fails with the resource name of the first child view the layout did not provide.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val decrement = ViewBindings.findChildViewById<TextIconView>(this, R.id.wizard_bidding_decrement) ?: missingView(R.id.wizard_bidding_decrement)
    val valueEditText = ViewBindings.findChildViewById<EditText>(this, R.id.edit_text) ?: missingView(R.id.edit_text)
    val increment = ViewBindings.findChildViewById<TextIconView>(this, R.id.wizard_bidding_increment) ?: missingView(R.id.wizard_bidding_increment)
    val name = ViewBindings.findChildViewById<WizardPlayerTextSizeView>(this, R.id.wizard_bidding_name) ?: missingView(R.id.wizard_bidding_name)
    // The four views are passed in the order the binding's constructor expects.
    binding = BiddingPlayerBinding(this, decrement, valueEditText, increment, name)
    editText = valueEditText
    // The orientation and gravity are set after inflating, so they hold whatever the layout root
    // declared.
    orientation = android.widget.LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
  }

  val playerBidding: CurrentWizardPlayerBidding
    get() {
      // This throws if the tag is unset or holds another type.
      val oldPlayerBidding = tag as CurrentWizardPlayerBidding
      // Empty or non-numeric text, such as "" or "3a", gives a null bid; "2" gives 2 and "-1"
      // gives -1.
      val bid = editText.text.toString().toIntOrNull()
      // Only the bid changes; id, name, color and max are copied from the tag.
      return CurrentWizardPlayerBidding(oldPlayerBidding.id, oldPlayerBidding.name, oldPlayerBidding.color, bid, oldPlayerBidding.max)
    }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // In the layout preview no subscription is made.
    if (isInEditMode) return
    compositeDisposable.add(
      (context.getSystemService("WizardTextSizePreference") as TextSizePreference).textSize.hide().subscribe {
        editText.textSize = it.size
      }
    )
  }
}
