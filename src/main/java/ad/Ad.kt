package ad

typealias Ad = billboard.model.Ad
