package reporting

typealias Logger = logging.Logger
typealias ErrorAttribute = logging.ErrorAttribute
typealias ErrorReport = logging.ErrorReport
