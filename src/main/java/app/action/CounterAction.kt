/*
 * Enumerates ADD and SUB; a when covering both needs no else branch.
 */
package app.action

/**
 * Which way a count goes: up or down by the counter's step.
 */
enum class CounterAction {
    ADD,
    SUB
}
