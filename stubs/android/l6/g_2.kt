// Stands in for the captcha SDK's page provider (not served): the stand-in client shows no page, so it
// carries nothing.
package l6

class g_2
