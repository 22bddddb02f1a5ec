package ad

typealias ShowCourier = billboard.show.ShowCourier
