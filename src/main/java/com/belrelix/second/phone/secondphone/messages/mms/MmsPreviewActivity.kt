/*
 * Shows one MMS image full screen with save, share and delete actions. Tapping the image hides or
 * shows the toolbar. getIntent builds the intent extras that carry the image Uri, the title and
 * the message uuid, and each action re-reads its extra from the intent. Hiding removes the app bar
 * at once and drops the system bars after a delay. Showing restores the system bars at once and
 * the app bar after the delay, and one Handler carries both delayed steps. Save and delete go
 * through MmsOptionsViewModel, whose finishActivity event closes the screen.
 */
package com.belrelix.second.phone.secondphone.messages.mms

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity
import com.squareup.picasso.Picasso
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class MmsPreviewActivity : BaseThemedActivity() {

    companion object {
        const val STORAGE_PERMISSION_REQUEST_CODE = 1001

        const val URI_EXTRA = "uri_extra"
        const val TITLE_EXTRA = "title_extra"
        const val UUID_EXTRA = "uuid_extra"

        /**
         * uuid may be null; in that case the delete action finds no extra and does nothing.
         */
        fun getIntent(context: Context, imgUri: String, title: String, uuid: String?): Intent {
            val intent = Intent(context, MmsPreviewActivity::class.java)
            intent.putExtra(URI_EXTRA, imgUri)
            intent.putExtra(TITLE_EXTRA, title)
            intent.putExtra(UUID_EXTRA, uuid)
            return intent
        }

        /**
         * Milliseconds between the first and second step of both hide and show.
         */
        const val UI_ANIMATION_DELAY = 300
    }

    private var mmsOptionsViewModel: MmsOptionsViewModel? = null

    private val mHideHandler = Handler()
    /**
     * Second step of hide: sticky immersive fullscreen with the navigation bar hidden, so a swipe
     * only shows the bars for a moment.
     */
    private val mHidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        fullscreen_root.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        appBarLayout.visibility = View.VISIBLE
    }
    /**
     * Records whether the shown state is active; toggle reads it to choose hide or show.
     */
    private var mVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mms_preview)

        setSupportActionBar(toolbar)

        mmsOptionsViewModel = ViewModelProvider(this).get(MmsOptionsViewModel::class.java)
        // finish runs on every emission of finishActivity, whatever value the event carries.
        mmsOptionsViewModel?.finishActivity?.observe(this, Observer { finish() })

        toolbar.setNavigationOnClickListener { onBackPressed() }
        fullscreen_content.setOnClickListener { toggle() }

        intent.getStringExtra(TITLE_EXTRA)?.run {
            toolbar_title.text = this
        }

        // Without a Uri extra the image view stays empty.
        intent.getStringExtra(URI_EXTRA)?.let { uri ->
            Picasso.get()
                .load(uri)
                .transform(ResizePicassoTransformation())
                .into(fullscreen_content)
        }
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * With animate false, the system-bar step is posted with zero delay, so it still runs after
     * the current message rather than inline.
     */
    private fun hide(animate: Boolean = true) {
        // Hide UI first
        appBarLayout.visibility = View.GONE
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        val delayMillis = if (animate) UI_ANIMATION_DELAY.toLong() else 0L
        mHideHandler.postDelayed(mHidePart2Runnable, delayMillis)
    }

    private fun show() {
        // Show the system bar
        fullscreen_root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mms_preview_menu, menu)
        return true
    }

    /**
     * Save returns true as handled. Share and delete act first and then return the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        R.id.mms_preview_save -> {
            // If the permission is already granted, the image is saved at once. Otherwise saving
            // waits for the result in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this,
                    WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                saveFileToGallery()
            } else {
                requestStoragePermission()
            }
            true
        }
        R.id.mms_preview_share -> {
            intent.getStringExtra(URI_EXTRA)?.apply {
                shareImage(this)
            }
            super.onOptionsItemSelected(item)
        }
        R.id.mms_preview_delete -> {
            intent.getStringExtra(UUID_EXTRA)?.run {
                mmsOptionsViewModel?.deleteMessage(this)
            }
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The save runs only for this request code with a granted first result. A denial, or an
        // empty result from an interrupted dialog, does nothing.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            saveFileToGallery()
        }
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(WRITE_EXTERNAL_STORAGE),
            STORAGE_PERMISSION_REQUEST_CODE
        )
    }

    private fun saveFileToGallery() {
        // Passes the Uri string exactly as given in the intent; if the extra is missing, nothing
        // is saved.
        intent.getStringExtra(URI_EXTRA)?.apply {
            mmsOptionsViewModel?.saveToGallery(this)
        }
    }

    private fun shareImage(imageUri: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The MIME type is fixed as image/jpeg and the Uri is parsed from the extra as given.
            // The chooser asks the user to pick a target app every time.
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val MmsPreviewActivity.toolbar: Toolbar
    get() = this.findViewById<Toolbar>(R.id.toolbar)!!
/**
 * Each access performs a new findViewById and throws if the id is absent, so these properties work
 * only after setContentView in onCreate.
 */
private val MmsPreviewActivity.fullscreen_root: View
    get() = this.findViewById<View>(R.id.fullscreen_root)!!
private val MmsPreviewActivity.fullscreen_content: ImageView
    get() = this.findViewById<ImageView>(R.id.fullscreen_content)!!
private val MmsPreviewActivity.appBarLayout: AppBarLayout
    get() = this.findViewById<AppBarLayout>(R.id.appBarLayout)!!
private val MmsPreviewActivity.toolbar_title: TextView
    get() = this.findViewById<TextView>(R.id.toolbar_title)!!
