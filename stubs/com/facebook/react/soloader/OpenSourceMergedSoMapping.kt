// Stand-in for React Native's native-library mapping: there are no native libraries on the JVM.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping
