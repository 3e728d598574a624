/*
 * Declares an empty interface with no members.
 */
package com.galvotec.respect.youtube

interface YoutubeFullScreenInterface
