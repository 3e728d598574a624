/*
 * Subclasses the AndroidX FileProvider with no overrides, adding no behaviour of its own.
 */
package com.galvotec.respect.freshchat

import androidx.core.content.FileProvider

class FreshChatFileProvider : FileProvider()
