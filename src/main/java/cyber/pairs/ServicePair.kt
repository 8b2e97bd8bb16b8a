/*
 * Holds one ServiceInfo and one ServiceDetails together as a single value.
 */
package cyber.pairs

import service.ServiceDetails
import service.ServiceInfo

class ServicePair(val first: ServiceInfo, val second: ServiceDetails)
