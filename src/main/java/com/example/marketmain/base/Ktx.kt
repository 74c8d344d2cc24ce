package com.example.marketmain.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.example.marketmain.ext.lifecycle.KtxLifeCycleCallBack

/**
 * Captures the Application when the process starts, for appContext (KtxKt.kt). Android creates
 * content providers before Application.onCreate, so app is set before any module code runs; the
 * provider must be declared in the manifest. It serves no data.
 */
class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        app = context!!.applicationContext as Application
        app.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
