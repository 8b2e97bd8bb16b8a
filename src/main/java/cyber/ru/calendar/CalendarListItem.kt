package cyber.ru.calendar

/**
 * A row of the legacy (REST) games list as CalendarInteractorImpl builds it: a GroupModel (a
 * tournament's header on a day) or a ChildModel (one series), and the list's progress row.
 */
typealias CalendarListItem = Any
