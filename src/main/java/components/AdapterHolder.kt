package components

typealias AdapterHolder = mediator.AdapterHolder
