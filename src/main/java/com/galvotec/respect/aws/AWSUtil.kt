package com.galvotec.respect.aws

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object AWSUtil {

    /**
     * A file path for a picked image, as the S3 upload needs: a file Uri gives its own path, a
     * media Uri its stored file; other content is copied into the cache first.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path!!
        val cr = context.contentResolver
        try {
            cr.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0)?.let { p -> if (File(p).exists()) return p }
            }
        } catch (e: Exception) {
        }
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri)) ?: "jpg"
        val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}.$ext")
        cr.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }
}
