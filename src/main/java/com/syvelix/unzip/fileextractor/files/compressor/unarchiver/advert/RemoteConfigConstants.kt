/*
 * Holds three mutable Boolean flags, all starting false, shared through one singleton object.
 */
package com.syvelix.unzip.fileextractor.files.compressor.unarchiver.advert

object RemoteConfigConstants {
     var isOpenMoreClick=false
     var isOpenNativeClick=false
     var isOpenInterClick=false
 }
