package time

typealias Time = Duration
