package component

typealias AdapterHolder = mediator.AdapterHolder
