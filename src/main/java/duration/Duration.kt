package duration

typealias Duration = time.Duration
typealias DurationFactory = time.DurationFactory
