package ads.state

typealias CompletionState = ads.completion.CompletionState
