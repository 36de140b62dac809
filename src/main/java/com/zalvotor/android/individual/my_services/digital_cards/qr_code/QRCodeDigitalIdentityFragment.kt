/*
 * Shows a QR code, received as an SVG string in the navigation arguments, with a shared-element
 * move transition. onCreate postpones the enter transition, and onViewCreated calls loadQrCode.
 * That method renders the SVG to a Picture and hands it to Glide. The request listener resumes the
 * transition on both success and failure, so the screen does not stay stuck waiting. Tapping the
 * parent layout goes back.
 */
package com.zalvotor.android.individual.my_services.digital_cards.qr_code

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_digital_identity_qr_code.*
import org.kodein.di.Kodein

class QRCodeDigitalIdentityFragment : BaseFragment() {
  override fun getLayoutRes(): Int =
    R.layout.fragment_digital_identity_qr_code
  /**
   * Parsed lazily from the fragment arguments through fromBundle, so a missing or null qrCode
   * throws on first access, inside loadQrCode.
   */
  private val navArgs by navArgs<QRCodeDigitalIdentityFragmentArgs>()
  private lateinit var transition: Transition

  private val args: QRCodeDigitalIdentityFragmentArgs
    get() = navArgs

  override fun createModule(): Kodein.Module {
    return EMPTY_KODEIN
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Held back until Glide reports a result, so the shared element animates to the drawn QR code
    // rather than to an empty view.
    postponeEnterTransition()
    transition =
      TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    sharedElementEnterTransition = transition
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.requestApplyInsets()
    super.onViewCreated(view, savedInstanceState)
    loadQrCode()

    parentLayout.setOnClickListener {
      activity?.onBackPressed()
    }
  }

  private fun loadQrCode() {
    // A parse error throws here, before Glide and its listener are reached.
    val svg = SVG.getFromString(args.qrCode)
    Glide.with(this).load(PictureDrawable(svg.renderToPicture()))
      .apply(RequestOptions().dontTransform())
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?,
          model: Any?,
          target: Target<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          startPostponedEnterTransition()
          // Returning false lets Glide go on with its default handling, such as showing an error
          // drawable.
          return false
        }

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>?,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          startPostponedEnterTransition()
          // Returning false lets Glide put the drawable into qrCodeImageView itself.
          return false
        }

      })
      .into(qrCodeImageView)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
