package presenter

typealias PresenterComponent = billboard.di.BillboardComponent
