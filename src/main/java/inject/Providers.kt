package inject

typealias Providers = dagger.internal.Preconditions
