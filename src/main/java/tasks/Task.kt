package tasks

/** An asynchronous operation's handle, as its completion listeners receive it. */
interface Task
