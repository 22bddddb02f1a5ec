package result

typealias AdListener = ads.completion.CompletionState
