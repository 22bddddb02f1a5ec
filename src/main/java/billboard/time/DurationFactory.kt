package billboard.time

typealias DurationFactory = time.DurationFactory
