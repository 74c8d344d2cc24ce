/*
 * Lets the user pick an image, finds the file path behind the returned Uri, re-encodes that image
 * as a JPEG on external storage and hands the new File to the stock view model's updateFIle. A
 * button click leads to select_photo, which either requests the storage permission or opens the
 * picker. The pick returns through onActivityResult to handleImgeOnKitKat, which resolves the Uri,
 * using getImagePath for content-provider lookups, and then calls saveFile to write the copy.
 */
package com.example.marketmain.ui.stock

import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.ext.view.clickNoRepeat
import com.example.marketmain.viewmodel.RequestStockViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TestActivity : AppCompatActivity() {
    private var btn_update_file: Button? = null
    private val mRequestMarketViewModel: RequestStockViewModel by viewModels()
    /**
     * Request code the picker activity is started with.
     */
    val SELECT_PHOTO = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        btn_update_file = findViewById(R.id.btn_update_file)
        btn_update_file?.clickNoRepeat(action = {
            select_photo()
        })
    }

    fun select_photo() {
        // When the write permission is missing, this call only requests it with request code 1 and
        // does not open the picker; when it is granted, the picker opens at once.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        } else {
            openAlbum()
        }
    }

    private fun openAlbum() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.setType("image/*")
        startActivityForResult(intent, SELECT_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and the API level are tested, so any RESULT_OK result on an API above
        // KITKAT reaches handleImgeOnKitKat, and a cancelled pick is ignored.
        if (resultCode == AppCompatActivity.RESULT_OK && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) //高于4.4的系统使用这个方法处理图片
        {
            handleImgeOnKitKat(data!!)
        }
    }

    private fun handleImgeOnKitKat(data: Intent) {
        var imagePath: String? = null
        val uri: Uri? = data.getData()
        // Only document Uris are resolved; for any other Uri imagePath stays null and nothing is
        // saved.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id来处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri?.getAuthority()) {
                // A media document id has the form type:id, so for example image:42 splits into
                // image and 42, giving the selection _id=42 against the external images table.
                val id = docId.split(":").toTypedArray()[1] //解析出数字格式的id
                val selection: String = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection
                )
            } else if ("com.android.providers.downloads.documents" == uri?.getAuthority()) {
                // The download document id is parsed as a number and appended to the public
                // downloads Uri as its last segment; a non-numeric id makes Long.valueOf throw
                // NumberFormatException.
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                imagePath = getImagePath(contentUri, null)
            } else if ("file".equals(uri?.getScheme(), ignoreCase = true)) {
                imagePath = uri?.getPath()
            }
        }
        if (imagePath != null) {
            // saveFile returns null when decoding or writing fails, and the view model is then not
            // called.
            saveFile(imagePath)?.let { mRequestMarketViewModel.updateFIle(it) }
        }
    }

    /**
     * Returns null for a null path, an image that cannot be decoded, or a file that cannot be
     * written in full.
     */
    private fun saveFile(imagePath: String?): File? {
        var file: File? = null
        if (imagePath != null) {
            // A path that BitmapFactory cannot decode returns null before any file is touched.
            val bitmap = BitmapFactory.decodeFile(imagePath) ?: return null
            file = File(
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/image.jpg"
            )
            // Every call writes to the same image.jpg at the external storage root, replacing the
            // previous copy.
            if (file.exists()) {
                file.delete()
            }
            var bufferedOutputStream: BufferedOutputStream? = null
            try {
                bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
                // compress reports failure by returning false rather than throwing, so turning
                // that into an IOException sends it to the same null return as a write error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)) throw IOException("image not written")
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        return file
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; any cursor obtained is closed before returning.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        //通过Uri和selection来获取真实的图片路径
        val cursor: Cursor? = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }
}
