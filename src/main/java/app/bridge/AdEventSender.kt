package app.bridge

typealias AdEventSender = bridge.AdEventSender
