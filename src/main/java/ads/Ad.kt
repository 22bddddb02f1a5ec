package ads

typealias Ad = billboard.model.Ad
