// The app's Parse server, on 127.0.0.1:1337/parse, holding the analytics counters that the app
// sends. Needs PostgreSQL with the database and user below (see the README).
// Logs go to the console only, not to log files.
process.env.PARSE_SERVER_LOGS_FOLDER = 'null';
const express = require('express');
const { ParseServer } = require('parse-server');

const port = 1337;
const serverURL = `http://127.0.0.1:${port}/parse`;
const appId = 'telvorix-vet';
const masterKey = 'telvorix-master';

async function main() {
  const server = new ParseServer({
    databaseURI: 'postgres://vetapp:vetapp@127.0.0.1:5432/vetapp',
    appId,
    clientKey: 'telvorix-client',
    masterKey,
    serverURL,
    allowCustomObjectId: true,
  });
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  await new Promise((resolve) => app.listen(port, '127.0.0.1', resolve));

  // The analytics record that the app counts its category screen views into.
  const headers = { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json' };
  const found = await fetch(`${serverURL}/classes/Analytics/Postcards`, { headers });
  if (found.status === 404) {
    const created = await fetch(`${serverURL}/classes/Analytics`, {
      method: 'POST', headers, body: JSON.stringify({ objectId: 'Postcards', Total_Views: 0 }),
    });
    if (!created.ok) throw new Error(await created.text());
  }
  console.log(`Parse server ready at ${serverURL}`);
}

main().catch((e) => { console.error(e); process.exit(1); });
