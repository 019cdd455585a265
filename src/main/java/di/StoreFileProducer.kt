/*
 * Names the file behind the preferences DataStore: every call returns the same file, kept in this
 * context's private files.
 */
package di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Gives the file of the app's preferences DataStore; the app's one store is kind 0.
 */
class StoreFileProducer(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("pomodoro_preferences")
}
