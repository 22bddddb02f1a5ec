package completion

typealias CompletionState = ads.completion.CompletionState
typealias AdCompletionState = ads.completion.CompletionState
