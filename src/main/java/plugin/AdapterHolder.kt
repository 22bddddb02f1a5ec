package plugin

typealias AdapterHolder = mediator.AdapterHolder
